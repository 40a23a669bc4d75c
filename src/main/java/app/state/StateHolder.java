/*
 * Plain mutable state: items, a label, an integer type read through getType, and a network-request
 * flag.
 */
package app.state;

public class StateHolder {
	public String[] items;

	public String label = "";

	public int type = 0;

	public boolean isRequestOnNetwork = false;

	public int getType() {
		return type;
	}
}
