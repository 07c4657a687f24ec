/*
 * Converts between search-type strings and positions 0 to 4. The mapping is not a round trip: "0",
 * "4" and unknown strings all give 0, and 0 maps back to "4".
 */
package com.evdelix.app.util;

public class SearchTypeUtil {

	public static int stringTypeToInt(String searchType) {

		// A switch on a null string throws NullPointerException.
		switch (searchType) {

		case "0":
			return 0;

		case "3":
			return 1;

		case "7":
			return 2;

		case "14":
			return 3;

		case "4":
			return 0;

		case "5":
			return 4;

		default:
			break;
		}

		return 0;

	}

	public static String intTypeToString(int searchType) {
		String s;
		switch (searchType) {

		case 4:
			s = "5";
			break;
		case 0:
			s = "4";
			break;
		case 1:
			s = "3";
			break;
		case 2:
			s = "7";
			break;
		case 3:
			s = "14";
			break;
		default:
			s = "0";
			break;
		}
		return s;

	}
}
