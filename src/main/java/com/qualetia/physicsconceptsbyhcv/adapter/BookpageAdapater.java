/*
 * Fills the bookmark grid of BookmarkPagesActivity from a list of BookmarkPageModel rows and hands
 * each tap back to that activity, which reloads the list after a delete.
 */
package com.qualetia.physicsconceptsbyhcv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsconceptsbyhcv.R;
import com.qualetia.physicsconceptsbyhcv.activity.BookmarkPagesActivity;
import com.qualetia.physicsconceptsbyhcv.model.BookmarkPageModel;

import java.util.List;

/**
 * One grid cell a bookmark, numbered as the reader's title counts pages. A tap leaves the page in
 * "prefpageno" for the reader; the delete control removes the bookmark and reloads the grid.
 */
public class BookpageAdapater extends RecyclerView.Adapter<BookpageAdapater.ViewHolder> {

    private Context context;
    private List<BookmarkPageModel> list;

    public BookpageAdapater(Context context, List<BookmarkPageModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookmarkPageModel model = list.get(position);
        // Because of this cast, the adapter works only when built with a BookmarkPagesActivity as
        // its context; any other context throws ClassCastException on the first bind.
        BookmarkPagesActivity activity = (BookmarkPagesActivity) context;
        // Stored pages count from zero, so a stored 3 shows as "Page 4".
        holder.pageNo.setText("Page " + (model.getPageno() + 1));
        holder.itemView.setOnClickListener(v -> {
            context.getSharedPreferences("mysession", Context.MODE_PRIVATE).edit()
                    .putInt("prefpageno", model.getPageno()).apply();
            activity.loadPage();
        });
        holder.delete.setOnClickListener(v -> {
            // Deletes by row id rather than by position, then getdata rebuilds the list, since the
            // adapter's own list is not changed here.
            activity.deletePage(model.getId());
            activity.getdata();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the page label and the delete control of one cell, looked up once for each inflated
     * view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pageNo, delete;

        ViewHolder(View itemView) {
            super(itemView);
            pageNo = itemView.findViewById(R.id.tv_pageno);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
