/*
 * Answers requests with a 303 redirect whose Location is /there.
 */
package www.redirect;

import com.github.zalmefen.in.handler.Handler;

public class Index extends Handler {

	public Index() {
		out = () -> redirect("/there");
	}

}
