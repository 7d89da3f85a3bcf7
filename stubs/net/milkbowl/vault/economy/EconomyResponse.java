// Vault API stand-in.
package net.milkbowl.vault.economy;

@lombok.AllArgsConstructor
public class EconomyResponse {
	/**
	 * Keeps only success, unlike Vault.
	 */
	final boolean success;
	public boolean transactionSuccess(){ return success; }
}
