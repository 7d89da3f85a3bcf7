/*
 * Wraps one shared static JDBC connection for the plugin's SQL. createConnection must succeed
 * first, since every prepared statement comes from that connection. execute closes its statement
 * at once. executeQuery keeps its statement in a static field so the returned ResultSet stays
 * open, and that statement is closed by the next executeQuery or by close. A caller must therefore
 * finish reading one ResultSet before running another query.
 */
package dallara.cubecases;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class MySQL {
	
	private static Connection connection;
	private static Statement statement;
	private static ResultSet resultSet;
	private static PreparedStatement query;
	
	/**
	 * Closes each held JDBC object that exists and is still open; an SQLException from one skips
	 * the rest.
	 */
	public static void close(){
		try {
			if(connection != null && !connection.isClosed()) connection.close();
			if(statement != null && !statement.isClosed()) statement.close();
			if(query != null && !query.isClosed()) query.close();
			if(resultSet != null && !resultSet.isClosed()) resultSet.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void createConnection(String ip, String port, String database, String user, String password) {
		try{
			// Loading the driver class by name registers it with DriverManager.
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			// Credentials travel as URL query parameters, so no separate login call is made.
			String url = String.format("jdbc:mysql://%s:%s/%s?autoReconnect=true&useSSL=false&useUnicode=true&characterEncoding=UTF-8&user=%s&password=%s",
					ip, port, database, user, password);

			try {
				connection = DriverManager.getConnection(url);
				statement = connection.createStatement();
			} catch (SQLException sqlEx) {
				sqlEx.printStackTrace();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void createTable(String table, String... column) {
		// Example: createTable("t", "a INT") runs "CREATE TABLE IF NOT EXISTS t (id INT NOT NULL
		// AUTO_INCREMENT, a INT, PRIMARY KEY ( id ) );".
		execute("CREATE TABLE IF NOT EXISTS " + table + " (id INT NOT NULL AUTO_INCREMENT, " + String.join(", ", column) + ", PRIMARY KEY ( id ) );");
	}
	
	public static void addColumn(String table, String column) {
		// Errors are suppressed, so adding a column that already exists on a later start fails
		// silently.
		execute("ALTER TABLE " + table + " ADD "+column, true);
	}
	
	public static ResultSet executeQuery(String sql, String... args){
		try {
			// Closing the previous statement also closes its ResultSet.
			if(query != null && !query.isClosed()) query.close();
			query = prepare(sql, args);
			return query.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Null on failure; callers check for it before reading.
		return null;
	}
	
	public static void execute(String sql, String... args){
		execute(sql, false, args);
	}
	
	public static void execute(String sql, boolean ignoreException, String... args){
		try (PreparedStatement ps = prepare(sql, args)) {
			ps.execute();
		} catch (SQLException e) {
			if(!ignoreException) e.printStackTrace();
		}
	}
	
	// Fills each "%s" placeholder in order with the matching argument; quoted '%s' placeholders become bound string parameters
	private static PreparedStatement prepare(String sql, String... args) throws SQLException {
		StringBuilder out = new StringBuilder();
		List<String> params = new ArrayList<>();
		int from = 0;
		for(int i = 0; i < args.length; i++){
			int at = sql.indexOf("%s", from);
			if(at < 0) break;
			// The at - 1 >= from test keeps the quote check inside the unconsumed text. Example:
			// "a = '%s' AND b = %s" with ("x", "5") becomes "a = ? AND b = 5" with x bound. Unused
			// args are dropped, and missing ones leave %s literal.
			if(at - 1 >= from && sql.startsWith("'%s'", at - 1)){
				out.append(sql, from, at - 1).append('?');
				params.add(args[i]);
				from = at + 3;
			}else{
				out.append(sql, from, at).append(args[i]);
				from = at + 2;
			}
		}
		out.append(sql.substring(from));
		PreparedStatement ps = connection.prepareStatement(out.toString());
		for(int i = 0; i < params.size(); i++)
			ps.setString(i + 1, params.get(i));
		return ps;
	}
}
