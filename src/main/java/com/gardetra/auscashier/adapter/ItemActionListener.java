package com.gardetra.auscashier.adapter;

/**
 * 操作接口
 */

public interface ItemActionListener {

    /**
     * 模型和操作的回调函数
     *
     * @param options  UI选项（1：文字点击，2：图标点击）
     * @param position 选中列表项下标
     */
    void onItemAction(int options, int position);
}
