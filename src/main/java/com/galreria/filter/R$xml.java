/*
 * Holds seven int identifiers, 2131755009 through 2131755015 in declaration order, as compile-time
 * constants; the private constructor blocks instantiation.
 */
package com.galreria.filter;

public final class R$xml {
    public static final int galreria_path = 2131755009;
    public static final int network_config = 2131755010;
    public static final int standalone_badge = 2131755011;
    public static final int standalone_badge_gravity_bottom_end = 2131755012;
    public static final int standalone_badge_gravity_bottom_start = 2131755013;
    public static final int standalone_badge_gravity_top_start = 2131755014;
    public static final int standalone_badge_offset = 2131755015;

    private R$xml() {
    }
}
