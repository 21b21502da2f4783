package com.qualetia.physicsconceptsbyhcv.model;

import java.io.Serializable;

/**
 * One bookmarked page: its row id, card (field), chapter and page within the chapter. The list
 * of these travels to BookmarkPagesActivity as an Intent extra.
 */
public class BookmarkPageModel implements Serializable {
    private int id, field, chapterno, pageno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setField(int field) {
        this.field = field;
    }

    public void setChapterno(int chapterno) {
        this.chapterno = chapterno;
    }

    public int getPageno() {
        return pageno;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }
}
