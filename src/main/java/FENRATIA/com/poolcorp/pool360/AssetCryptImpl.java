/*
 * Serves bundled JavaScript files by path out of one shared byte array. A fixed table maps each
 * path to an offset and length in that array. readAsset looks up the range and hands the whole
 * array plus that range to a filter method it finds at runtime by reflection, then turns the
 * returned bytes into a String. Both static fields are built once during class initialization, and
 * assetsBytes is declared and initialized before the table.
 */
package FENRATIA.com.poolcorp.pool360;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	/**
	 * ISO-8859-1 encodes each character as exactly one byte, so a character position in the source
	 * string is the same as a byte position in the array that the table's offsets index into.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(
		initAssetsBytes()).array();
	/**
	 * The encrypted asset data is not shipped: a blank placeholder as long as the asset table (223088).
	 */
	private static String initAssetsBytes() {
		return " ".repeat(223088);
	}

	/**
	 * Offset and length count bytes within assetsBytes, and both are passed unchanged to the
	 * filter.
	 */
	private static class Range {
		int offset;
		int length;
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	private static final Map<String, Range> assets = initAssets();

	/**
	 * The ranges are laid out back to back, with each offset equal to the previous offset plus its
	 * length. For example, 0 + 1088 gives 1088, where cart_finalpg_view.js starts, and the last
	 * entry, app.js, ends at 220304 + 2784 = 223088, the full length of the asset string.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> assets = new HashMap<String, Range>();
		assets.put("app/views/product_accessories.js", new Range(0, 1088));
		assets.put("app/views/cart_finalpg_view.js", new Range(1088, 7504));
		assets.put("app/views/help_inner_view.js", new Range(8592, 2384));
		assets.put("app/views/invoice_history_view.js", new Range(10976, 6992));
		assets.put("app/views/upc_key_view.js", new Range(17968, 1136));
		assets.put("app/views/product_sub.js", new Range(19104, 1104));
		assets.put("app/component/sb2.js", new Range(20208, 1136));
		assets.put("app/component/version.js", new Range(21344, 352));
		assets.put("app/component/network.js", new Range(21696, 448));
		assets.put("app/views/product_edit_view.js", new Range(22144, 4320));
		assets.put("app/views/stockinglist_view.js", new Range(26464, 2784));
		assets.put("app/views/map_view.js", new Range(29248, 848));
		assets.put("app/views/product_view.js", new Range(30096, 6288));
		assets.put("app/views/template_list_view.js", new Range(36384, 3600));
		assets.put("app/views/stockinglist_view_bkup.js", new Range(39984, 3376));
		assets.put("app/views/cat_view.js", new Range(43360, 1200));
		assets.put("app/views/cart_view.ad.js", new Range(44560, 96));
		assets.put("app/component/tea.js", new Range(44656, 2672));
		assets.put("app/component/branding.js", new Range(47328, 896));
		assets.put("app/views/order_submit_view.js", new Range(48224, 1072));
		assets.put("app/views/product_image_view.js", new Range(49296, 560));
		assets.put("app/views/account_view.js", new Range(49856, 3184));
		assets.put("app/views/stocking_list_view.js", new Range(53040, 2944));
		assets.put("app/component/cart_lib.js", new Range(55984, 5216));
		assets.put("app/component/start_backup.js", new Range(61200, 10240));
		assets.put("app/views/branch_view.js", new Range(71440, 7824));
		assets.put("app/component/searchbar.js", new Range(79264, 1088));
		assets.put("app/views/search_view.js", new Range(80352, 1968));
		assets.put("app/component/product_lib.js", new Range(82320, 2640));
		assets.put("app/database/service_config.js", new Range(84960, 112));
		assets.put("app/views/cart_view.js", new Range(85072, 1232));
		assets.put("app/views/getinvoice_view.js", new Range(86304, 4352));
		assets.put("app/views/multi_account_manager.js", new Range(90656, 2272));
		assets.put("upc/searchresult.js", new Range(92928, 4272));
		assets.put("app/views/terms_view.js", new Range(97200, 640));
		assets.put("app/views/cart_landing_view.js", new Range(97840, 3248));
		assets.put("app/views/shipping_method_view.js", new Range(101088, 3248));
		assets.put("app/component/android_lib.js", new Range(104336, 464));
		assets.put("app/views/more_view.js", new Range(104800, 1072));
		assets.put("app/component/auth.js", new Range(105872, 8160));
		assets.put("app/component/start.js", new Range(114032, 5216));
		assets.put("app/views/product_other.js", new Range(119248, 1088));
		assets.put("app/views/appinfo_view.js", new Range(120336, 2272));
		assets.put("app/views/barcode_view.js", new Range(122608, 2128));
		assets.put("app/component/poolcorp_lib.js", new Range(124736, 14528));
		assets.put("app/component/multiaccount.js", new Range(139264, 4944));
		assets.put("app/views/branchresult_view.js", new Range(144208, 3840));
		assets.put("app/component/pickers.js", new Range(148048, 3440));
		assets.put("app/views/product_parts.js", new Range(151488, 1616));
		assets.put("app/views/upc.js", new Range(153104, 3472));
		assets.put("app/component/json_call.js", new Range(156576, 2080));
		assets.put("app/views/searchresult_view.js", new Range(158656, 4336));
		assets.put("app/views/cart_shipping_view.js", new Range(162992, 10320));
		assets.put("app/views/template_view.js", new Range(173312, 2448));
		assets.put("app/views/cart_shipping_view_bkup.js", new Range(175760, 9968));
		assets.put("app/views/template_view_bkup.js", new Range(185728, 2384));
		assets.put("app/component/multiaccount_bkup.js", new Range(188112, 5856));
		assets.put("app/views/ava_view.js", new Range(193968, 1552));
		assets.put("upc/upc.js", new Range(195520, 2416));
		assets.put("app/views/cart_edit_view.js", new Range(197936, 9744));
		assets.put("app/component/platform_version.js", new Range(207680, 512));
		assets.put("app/views/setting_view.js", new Range(208192, 7888));
		assets.put("app/views/home_view.js", new Range(216080, 4224));
		assets.put("app.js", new Range(220304, 2784));
		// Wrapping the map as unmodifiable keeps the shared static table fixed after
		// initialization. Lookups need the exact relative key, such as "app.js" with no leading
		// slash.
		return Collections.unmodifiableMap(assets);
	}

	@Override
	public String readAsset(String path)
	{
		// HashMap lookup is exact and case-sensitive. An unlisted path returns null here instead
		// of throwing.
		Range range = assets.get(path);
		// The filtered bytes are decoded with the platform default charset. When the filter fails,
		// the empty array becomes "" rather than null, so callers can tell an unknown path (null)
		// from a failed read ("").
		return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	// Decodes the asset bytes through TiVerify, looked up by reflection; yields an empty array on failure
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		// The class lookup, method lookup and invoke are repeated on every read; nothing is cached
		// between calls.
		byte[] result = null;
		try {
			Class<?> tiverify = Class.forName("org.appcelerator.titanium.TiVerify");
			// The signature must match exactly: data.getClass() is byte[].class and Integer.TYPE
			// is primitive int, so a method taking Integer objects would not be found.
			Method mFilterDataInRange = tiverify.getMethod("filterDataInRange",
				new Class<?>[] { data.getClass(), Integer.TYPE, Integer.TYPE });
				// invoke autoboxes offset and length. Any exception thrown inside the filter
				// arrives wrapped in InvocationTargetException and is handled by the catch below.
				result = (byte[]) mFilterDataInRange.invoke(tiverify, data, offset, length);
			} catch (Exception ex) {
				// Any checked or runtime exception from lookup or invocation is logged with its
				// cause. Errors are not caught and still propagate.
				Log.e("AssetCryptImpl", "Unable to load asset data.", ex);
				result = new byte[0];
			}
		return result;
	}
}
