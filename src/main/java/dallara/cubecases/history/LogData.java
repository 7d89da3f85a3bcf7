/*
 * Value holder for one case history entry, read by Roulette to print who won which prize.
 */
package dallara.cubecases.history;

public class LogData {

	private final String player, prize;

	public LogData(String caseName, String player, String prize, long datetime){
		this.player = player;
		this.prize = prize;
	}

	public String getPlayer(){ return player; }
	public String getPrize(){ return prize; }
}
