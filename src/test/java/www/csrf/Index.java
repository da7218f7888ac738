/*
 * Answers "ok" once CSRFHandler admits the request, which the tests show needs an X-CSRF header.
 */
package www.csrf;

import static com.github.zalmefen.in.out.Text.text;

import com.github.zalmefen.in.handler.CSRFHandler;

public class Index extends CSRFHandler {

	public Index() {
		out = () -> text("ok");
	}

}
