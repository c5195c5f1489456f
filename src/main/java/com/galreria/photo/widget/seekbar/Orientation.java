/*
 * The two axes a SeekBar can lay out its track along.
 */
package com.galreria.photo.widget.seekbar;

public enum Orientation  {
    Horizontal,
    Vertical
}
