/*
 * Fetches a message by key, turns & into section signs and fills its format placeholders.
 */
package dallara.cubecases;

public class Utils {

	public static String getMsg(String key, Object... args){
		return String.format(Main.msg.getString(key).replace('&', '\u00a7'), args);
	}
}
