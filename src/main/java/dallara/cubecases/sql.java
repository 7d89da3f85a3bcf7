/*
 * Sets up and updates each player's key counts in MySQL. The constructor needs Main.config loaded.
 * It connects using the mysql section, then makes the cases table with one row per player. Each
 * key under cases gets two integer columns, name_amount and name_opens, both defaulting to 0. It
 * also makes the history table. The static methods read or change one player's counts, and the
 * case name is pasted directly into column names.
 */
package dallara.cubecases;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.configuration.ConfigurationSection;

public class sql {
	
	public sql() {
		ConfigurationSection mysql = Main.config.getConfigurationSection("mysql");
		// Host and port fall back to localhost and 3306; database, username and password have no
		// defaults.
		MySQL.createConnection(mysql.getString("ip", "localhost"), mysql.getString("port", "3306"), mysql.getString("database"), mysql.getString("username"), mysql.getString("password"));
		
		MySQL.createTable("cases", "player VARCHAR(40) NOT NULL");
		for(String name : Main.config.getConfigurationSection("cases").getKeys(false)){
			// Runs on every start; columns that already exist are skipped silently because
			// addColumn ignores errors.
			MySQL.addColumn("cases", name + "_amount INT DEFAULT 0");
			MySQL.addColumn("cases", name + "_opens INT DEFAULT 0");
		}
		MySQL.createTable("cases_history", "casename VARCHAR(40)", "player VARCHAR(40)", "prize VARCHAR(40)", "datetime BIGINT");
	}
	
	public static void disable() {
		MySQL.close();
	}
	
	/**
	 * Returns {amount, opens}, or {0, 0} when the player has no row or the query fails.
	 */
	public static int[] getCase(String player, String name){
		int[] data = new int[2];
		
		try{
			ResultSet resultSet = MySQL.executeQuery("SELECT %s_amount, %s_opens FROM cases WHERE `player` = '%s'", name, name, player);
			// With several matching rows, the last one read wins.
			while(resultSet != null && resultSet.next())
				data = new int[] { resultSet.getInt(name + "_amount"), resultSet.getInt(name + "_opens") };
			return data;
		} catch(SQLException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	public static boolean contains(String player) {
		try{
			ResultSet set = MySQL.executeQuery("SELECT player FROM cases WHERE `player` = '%s'", player);
			return set != null && set.next();
		} catch(SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void giveKeys(String player, String name, int amount) {
		// A player without a row gets an INSERT where only this case's amount is set and all other
		// columns take their defaults; giveKeys(p, "gold", 3) then leaves gold_opens at 0.
		if(contains(player))
        	MySQL.execute("UPDATE cases SET `%s_amount` = %s_amount + %s WHERE player = '%s'", name, name, amount + "", player);
        else
        	MySQL.execute("INSERT INTO cases(`player`, `%s_amount`) VALUES ('%s', %s)", name, player, amount + "");
	}
	
	public static void decKey(String player, String name){
		// When the player has no row, the UPDATE matches nothing and no counts change.
		MySQL.execute("UPDATE cases SET %s_amount = %s_amount - 1, %s_opens = %s_opens + 1 WHERE player = '%s'", name, name, name, name, player);
	}

}
