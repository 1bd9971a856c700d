/*
 * Immutable playlist summary holding an id, a name, an item count and a default image path, set
 * once in the constructor and exposed only through getters.
 */
package com.torletro.alan_walker.ui.model.youtube_data;

public class TS_PlayListDataVo {
    private int mTS_id;
    private String mTS_name;
    private int mTS_count;
    private String mTS_img_def;

    public TS_PlayListDataVo(int _id, String _name, int _count, String _imgDef) {
        mTS_id = _id;
        mTS_name = _name;
        mTS_count = _count;
        mTS_img_def = _imgDef;
    }

    public int getID_Function() {
        return mTS_id;
    }
    public String getName_Function() {
        return mTS_name;
    }
    public int getCount_Function() {
        return mTS_count;
    }
    public String getImgDef_Function() { return mTS_img_def; }

}
