/*
 * Answers the int parameter count as plain text, so ?count=3 gives "3".
 */
package www.count;

import static com.github.zalmefen.in.out.Text.text;

import com.github.zalmefen.in.handler.Handler;

public class Index extends Handler {

	@In
	private int count;

	public Index() {
		out = () -> text(String.valueOf(count));
	}

}
