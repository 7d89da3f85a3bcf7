// Vault API stand-in.
package net.milkbowl.vault.economy;

import java.util.*;

/**
 * A concrete class, unlike Vault's Economy interface.
 */
public class Economy {
	public final Map<String, Double> balances = new HashMap<>();
	public EconomyResponse withdrawPlayer(String player, double amount){
		boolean paid = balances.getOrDefault(player, 0.0) >= amount;
		if(paid) balances.merge(player, -amount, Double::sum);
		return new EconomyResponse(paid);
	}
}
