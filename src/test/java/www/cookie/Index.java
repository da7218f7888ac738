package www.cookie;

import static com.github.zalmefen.in.out.Json.json;
import static com.github.zalmefen.in.out.Text.text;

import com.github.zalmefen.in.handler.Handler;

import java.util.Arrays;
import java.util.List;

/**
 * Sets the cookie "c" when the request has none, else answers its value.
 */
public class Index extends Handler {

	public Index() {
		out = () -> {
			List<?> c = getCookie("c", List.class);
			if (c == null) {
				setCookie("c", Arrays.asList("a b", "c"));
				return text("set");
			}
			return json(c);
		};
	}

}
