package com.zhihu.matisse;

/**
 * Stand-in for the resource class of Matisse (com.zhihu.matisse): its picker theme is the
 * platform's light theme here.
 */
public final class R {
    public static final class style {
        public static final int Matisse_Zhihu = android.R.style.Theme_Material_Light;
    }
}
