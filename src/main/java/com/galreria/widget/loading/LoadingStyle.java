package com.galreria.widget.loading;

/** How a LoadingLayout looks: a full overlay, or a small floating circle. */
public enum LoadingStyle {
    OVERLAY,
    FLOATING_CIRCLE
}
