/*
 * Binds each SubItemModel to an inflated card and starts ChapterList_Activity on a tap. The card's
 * adapter position is passed as the card number, so the order of the list decides which chapters
 * and files each card leads to.
 */
package com.qualetia.physicsconceptsbyhcv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsconceptsbyhcv.R;
import com.qualetia.physicsconceptsbyhcv.activity.ChapterList_Activity;
import com.qualetia.physicsconceptsbyhcv.model.SubItemModel;

import java.util.List;

/**
 * Binds the subject cards on Home. A tap on card i opens its chapter list with "cardId" = i.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    /**
     * Used both to inflate the cards and to start the chapter list, so it must be a context that
     * can start activities without a new-task flag, such as an Activity.
     */
    private Context mContext;
    private List<SubItemModel> mData;

    public RecyclerViewAdapter(Context mContext, List<SubItemModel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SubItemModel item = mData.get(position);
        holder.icon.setImageResource(item.getImage());
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        // The listener keeps the position from bind time, so the third card sends 2. If items were
        // inserted or moved without a rebind, the number would be stale.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ChapterList_Activity.class);
            // Read back as an Integer, which ChapterList_Activity compares with equals.
            intent.putExtra("cardId", position);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the three views of a card so that each bind only sets their contents.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title, subtitle;

        MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            subtitle = itemView.findViewById(R.id.item_subtitle);
        }
    }
}
