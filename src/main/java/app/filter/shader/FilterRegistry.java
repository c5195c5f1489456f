/*
 * Central catalogue of the shader filters: it gives every filter a sequential integer id at class
 * initialisation, maps an id to a new filter object, and builds the list entries for the group.
 * The ids are static finals computed by nextId in declaration order, and both createFilter and
 * populate read the same constants. populate calls the overridden addItem, which stamps shared
 * slider defaults on each entry before populate replaces a few of them. addLutFilter is a thin
 * wrapper that forwards the group's enabled field as the premium argument.
 */
package app.filter.shader;

import com.galreria.filter.R;

import java.util.ArrayList;

import app.filter2.BaseFilter;
import filter.FilterItem;
import filter.group.FilterGroup;

public class FilterRegistry extends FilterGroup {

    /**
     * Has no body, but under Java rules calling it still triggers class initialisation, which runs
     * every nextId call below before any id is first read.
     */
    public static void init() {

    }

    /**
     * Must stay declared above the id constants because static initialisers run in text order; if
     * it were moved below, the ids would start from the default 0 and the counter would then be
     * reset to 1.
     */
    public static int idSequence = 1;
    /**
     * Post-increment returns the current value and then bumps the counter, so the first call
     * yields 1 and leaves idSequence at 2; the method is public, so calls made after class setup
     * continue from 40.
     */
    public static int nextId() {
        return idSequence++;
    }

    /**
     * Each constant takes the next number in declaration order, so amaroId is 1, antiqueId 2 and
     * beautyId 3, down to xpro2Id at 39; inserting or reordering a line renumbers every id after
     * it.
     */
    public static final int amaroId = nextId();
    public static final int antiqueId = nextId();
    public static final int beautyId = nextId();
    public static final int blackCatId = nextId();
    public static final int brannanId = nextId();
    public static final int brooklynId = nextId();
    public static final int calmId = nextId();
    public static final int coolId = nextId();
    public static final int emeraldId = nextId();
    public static final int evergreenId = nextId();
    public static final int earlyBirdId = nextId();
    public static final int freudId = nextId();
    public static final int fairytaleId = nextId();
    public static final int healthyId = nextId();
    public static final int hefeId = nextId();
    public static final int hudsonId = nextId();
    public static final int inkwellId = nextId();
    public static final int kevinId = nextId();
    public static final int latteId = nextId();
    public static final int lemonId = nextId();
    public static final int nostalgiaId = nextId();
    public static final int n1977Id = nextId();
    public static final int nashvilleId = nextId();
    public static final int pixarId = nextId();
    public static final int romanceId = nextId();
    public static final int riseId = nextId();
    public static final int sunriseId = nextId();
    public static final int sunsetId = nextId();
    public static final int whitenId = nextId();
    public static final int whiteCatId = nextId();
    public static final int sweetsId = nextId();
    public static final int warmId = nextId();
    public static final int tenderId = nextId();
    public static final int sierraId = nextId();
    public static final int sutroId = nextId();
    public static final int toasterId = nextId();
    public static final int valenciaId = nextId();
    public static final int waldenId = nextId();
    public static final int xpro2Id = nextId();
    
    /**
     * Compares the id against each constant in turn and returns a fresh filter on the first match;
     * every branch returns, so the plain ifs behave like an else-if chain. An id with no branch,
     * such as 0 or 40, yields null, so callers must check the result.
     */
    public static BaseFilter createFilter(int id) {
        if (id == beautyId) {
            return new BeautyFilter();
        } else if (id == whitenId) {
            return new WhitenFilter();
        } else if (id == healthyId) {
            return new HealthyFilter();
        } if (id == earlyBirdId) {
            return new EarlyBirdFilter();
        } if (id == n1977Id) {
            return new N1977Filter();
        } if (id == toasterId) {
            return new ToasterFilter();
        } if (id == antiqueId) {
            return new AntiqueFilter();
        } if (id == lemonId) {
            return new LemonFilter();
        } if (id == nostalgiaId) {
            return new NostalgiaFilter();
        } if (id == romanceId) {
            return new RomanceFilter();
        }  if (id == brannanId) {
            return new BrannanFilter();
        } if (id == calmId) {
            return new CalmFilter();
        } if (id == coolId) {
            return new CoolFilter();
        } if (id == warmId) {
            return new WarmFilter();
        } if (id == emeraldId) {
            return new EmeraldFilter();
        } if (id == latteId) {
            return new LatteFilter();
        } if (id == evergreenId) {
            return new EvergreenFilter();
        } if (id == brooklynId) {
            return new BrooklynFilter();
        } if (id == fairytaleId) {
            return new FairytaleFilter();
        } if (id == freudId) {
            return new FreudFilter();
        } if (id == hefeId) {
            return new HefeFilter();
        } if (id == hudsonId) {
            return new HudsonFilter();
        } if (id == amaroId) {
            return new AmaroFilter();
        } if (id == inkwellId) {
            return new InkwellFilter();
        } if (id == kevinId) {
            return new KevinFilter();
        } if (id == nashvilleId) {
            return new NashvilleFilter();
        } if (id == pixarId) {
            return new PixarFilter();
        } if (id == riseId) {
            return new RiseFilter();
        } if (id == sierraId) {
            return new SierraFilter();
        } if (id == sunriseId) {
            return new SunriseFilter();
        } if (id == sunsetId) {
            return new SunsetFilter();
        } if (id == sutroId) {
            return new SutroFilter();
        } if (id == sweetsId) {
            return new SweetsFilter();
        } if (id == tenderId) {
            return new TenderFilter();
        } if (id == valenciaId) {
            return new ValenciaFilter();
        } if (id == waldenId) {
            return new WaldenFilter();
        } if (id == xpro2Id) {
            return new XproIIFilter();
        }  if (id == blackCatId) {
            return new BlackCatFilter();
        }  if (id == whiteCatId) {
            return new WhiteCatFilter();
        }
        return null;
    }

    @Override
    public boolean isDefaultEnabled() {
        return true;
    }

    /**
     * Appends entries in the order shown, which fixes their order in the list. Each addItem call
     * goes through the override below, so any field set after the call replaces its default of min
     * 0.3, max 1.0 and value 0.85.
     */
    @Override
    public void populate(ArrayList<FilterItem> list) {
        FilterItem beauty = addItem(list, beautyId, R.string.filter_shader_beauty,
                R.drawable.filter_hue_beauty, false);
        // Beauty ends at value 0.33 on a 0.03 to 1.0 range, with the max keeping the override's
        // default.
        beauty.value = 0.33f;
        beauty.minValue = 0.03f;

        FilterItem whiten = addItem(list, whitenId, R.string.filter_shader_whiten,
                R.drawable.filter_hue_whiten, false);
        // Whiten replaces all three defaults and starts at 0.7 within a 0.4 to 0.8 range.
        whiten.minValue = 0.4f;
        whiten.maxValue = 0.8f;
        whiten.value = 0.7f;

        addItem(list, healthyId, R.string.filter_shader_healthy, R.drawable.filter_hue_heathy, false);
        final FilterItem earlyBird = addItem(list, earlyBirdId,
                R.string.filter_shader_early_bird, R.drawable.filter_hue_earlybird, false);
        // Only the starting value changes here, so early bird sits at 0.5 on the default 0.3 to
        // 1.0 range.
        earlyBird.value = 0.5f;
        addItem(list, n1977Id, R.string.filter_shader_n1977, R.drawable.filter_hue_n1975, false);
        addItem(list, toasterId, R.string.filter_shader_toaster, R.drawable.filter_hue_toaster, false);
        final FilterItem antiques = addItem(list, antiqueId, R.string.filter_shader_antique,
                R.drawable.filter_hue_antique, false);
        // Antique also keeps the default range and starts at 0.5.
        antiques.value = 0.5f;
        addItem(list, lemonId, R.string.filter_shader_lemon, R.drawable.filter_hue_lemon, false);
        addItem(list, nostalgiaId, R.string.filter_shader_nostalgia, R.drawable.filter_hue_nostalgia, false);
        addItem(list, romanceId, R.string.filter_shader_romance, R.drawable.filter_hue_romance, false);
        addItem(list, brannanId, R.string.filter_shader_brannan, R.drawable.filter_hue_brannan, false);
        addItem(list, calmId, R.string.filter_shader_calm, R.drawable.filter_hue_calm, false);
        final FilterItem cool = addItem(list, coolId, R.string.filter_shader_cool, R.drawable.filter_hue_cool, false);
        // Cool starts at 0.549 on the default 0.3 to 1.0 range.
        cool.value = 0.549f;
        addItem(list, warmId, R.string.filter_shader_warm, R.drawable.filter_hue_warm, false);
        addItem(list, emeraldId, R.string.filter_shader_emerald, R.drawable.filter_hue_emerald, false);
        addItem(list, latteId, R.string.filter_shader_latte, R.drawable.filter_hue_latte, false);
        addItem(list, evergreenId, R.string.filter_shader_ever_green, R.drawable.filter_hue_evergreen, false);
        addItem(list, brooklynId, R.string.filter_shader_brooklyn, R.drawable.filter_hue_brooklyn, false);
        addItem(list, fairytaleId, R.string.filter_shader_fairy_tale, R.drawable.filter_hue_fairytale, false);
        addItem(list, freudId, R.string.filter_shader_freud, R.drawable.filter_hue_freud, false);

        // These pass the group's own premium flag
        addLutFilter(list, hefeId, R.string.filter_shader_hefe, R.drawable.filter_hue_hefe);
        // None of these entries change their fields afterwards, so each keeps the 0.3 to 1.0 range
        // and starts at 0.85.
        addLutFilter(list, hudsonId, R.string.filter_shader_hudson, R.drawable.filter_hue_hudson);
        addLutFilter(list, amaroId, R.string.filter_shader_amaro, R.drawable.filter_hue_amaro);
        addLutFilter(list, inkwellId, R.string.filter_shader_inkwell, R.drawable.filter_hue_inkwell);
        addLutFilter(list, kevinId, R.string.filter_shader_kevin, R.drawable.filter_hue_kevin);
        addLutFilter(list, nashvilleId, R.string.filter_shader_nashville, R.drawable.filter_hue_nashville);
        addLutFilter(list, pixarId, R.string.filter_shader_pixar, R.drawable.filter_hue_pixar);
        addLutFilter(list, riseId, R.string.filter_shader_rise, R.drawable.filter_hue_rise);
        addLutFilter(list, sierraId, R.string.filter_shader_sierra, R.drawable.filter_hue_sierra);
        addLutFilter(list, sunriseId, R.string.filter_shader_sun_rise, R.drawable.filter_hue_sunrise);
        addLutFilter(list, sunsetId, R.string.filter_shader_sun_set, R.drawable.filter_hue_sunset);
        addLutFilter(list, sutroId, R.string.filter_shader_sutro, R.drawable.filter_hue_sutro);
        addLutFilter(list, sweetsId, R.string.filter_shader_sweets, R.drawable.filter_hue_sweets);
        addLutFilter(list, tenderId, R.string.filter_shader_tender, R.drawable.filter_hue_tender);
        addLutFilter(list, valenciaId, R.string.filter_shader_valencia, R.drawable.filter_hue_valencia);
        addLutFilter(list, waldenId, R.string.filter_shader_walden, R.drawable.filter_hue_walden);
        addLutFilter(list, xpro2Id, R.string.filter_shader_xpro2, R.drawable.filter_hue_xpro2);

        // Black cat keeps the max of 1.0 but lowers its min to 0.1 and starts at 0.45; white cat,
        // added after it, keeps every default.
        final FilterItem blackCat = addLutFilter(list, blackCatId, R.string.filter_shader_black_cat, R.drawable.filter_hue_blackcat);
        blackCat.minValue = 0.1f;
        blackCat.value = 0.45f;
        addLutFilter(list, whiteCatId, R.string.filter_shader_white_cat, R.drawable.filter_hue_whitecat);
    }

    /**
     * Calls the group's addItem first and then overwrites these fields, so anything the superclass
     * set for them is replaced. The premium argument reaches only super.addItem, because
     * item.premium is then set to true for every entry this class adds.
     */
    @Override
    public FilterItem addItem(ArrayList<FilterItem> list, int id, int nameId, int icon, boolean premium) {
        FilterItem item = super.addItem(list, id, nameId, icon, premium);
        item.minValue = 0.3f;
        item.maxValue = 1.0f;
        item.value = 0.85f;
        // The qualified name refers to the other FilterRegistry class in package filter, not to
        // this class, which has the same simple name.
        item.index = filter.FilterRegistry.beauty;
        item.premium = true;
        // This hex int literal has its top bit set, so it is stored as a negative int; Java allows
        // hex literals to use all 32 bits.
        item.strength = 0xFFE86D7F;
        return item;
    }

    /**
     * It is final, so subclasses cannot change it; it forwards the inherited enabled field as
     * premium, which the override above passes to super.addItem before forcing premium to true.
     */
    public final FilterItem addLutFilter(ArrayList<FilterItem> list, int id, int nameId, int icon) {
        return addItem(list, id, nameId, icon, enabled);
    }
}
