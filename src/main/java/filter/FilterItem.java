/*
 * Plain data record for one filter entry as appended by a FilterEffect's populate: its title,
 * kind, group and list positions, lock, selection and load flags, thumbnail, and an adjustable
 * value that starts at 50 within a default range of 0 to 100.
 */
package filter;

import android.graphics.Bitmap;

import app.colorpicker.GradientItem;

public class FilterItem {

    public Object tag; // 可自定义数据

    public int groupIndex;

    public String title; // 标题
    public GradientItem source;
    public int kind; // 类型

    public int order;

    public boolean selected;

    public boolean loaded;

    public boolean premium = false;

    public int strength;

    // 滤镜的缩略图
    public Bitmap thumbnail;

    public int index;

    public boolean visible = true;

    // 点击图像时, 滤镜使用点击位置
    public boolean usesTouchPoint;

    public float minValue = 0f;
    public float maxValue = 100f;
    public float value = 50f;

    public boolean isKindTwo() {
        return kind == 2;
    }

    public boolean isKindOne() {
        return kind == 1;
    }

    public boolean isKindThree() {
        return kind == 3;
    }
}
