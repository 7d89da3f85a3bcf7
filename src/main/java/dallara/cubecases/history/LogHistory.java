/*
 * Writes one cases_history row per case opening, stamped in epoch milliseconds, and reads back the
 * five newest rows for a case through the shared MySQL helper.
 */
package dallara.cubecases.history;

import dallara.cubecases.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogHistory {

	public static void add(String caseName, String player, String prize){
		// The timestamp placeholder is unquoted, so it is stored as a number, while the three text
		// values are bound as parameters.
		MySQL.execute("INSERT INTO cases_history(casename, player, prize, datetime) VALUES ('%s', '%s', '%s', %s)", caseName, player, prize, new Date().getTime() + "");
	}
	
	public static List<LogData> get(String caseName){
		List<LogData> list = new ArrayList<>();
		
		try {
			ResultSet set = MySQL.executeQuery("SELECT * FROM cases_history WHERE casename = '%s' ORDER BY datetime DESC LIMIT 5", caseName);
			// A null set from a failed query leaves the list empty.
			while(set != null && set.next())
				list.add(new LogData(caseName, set.getString("player"), set.getString("prize"), set.getLong("datetime")));
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
}
