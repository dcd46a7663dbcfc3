/*
 * Holds int identifiers of raw resources under prefix 0x7f0e, with entries 0x0000 through 0x0004.
 */
package tools.peldavio.com.gjui;

public final class R$raw {

	public final static int beep = 0x7f0e0000;

	public final static int heart = 0x7f0e0001;

	public final static int like = 0x7f0e0002;

	public final static int smile = 0x7f0e0003;

	public final static int star = 0x7f0e0004;

	private R$raw() {}

}
