/*
 * Stand-in for com.bm.library.Info (not served by any registry), written from the project's
 * callers only: where an image sat on screen, taken by PhotoView.getImageViewInfo and used by
 * PhotoView.animaFrom / animaTo to grow the photo out of that place and shrink it back.
 */
package com.bm.library;

public class Info {

    final int left;
    final int top;
    final int width;
    final int height;

    Info(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
