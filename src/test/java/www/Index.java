package www;

import static com.github.zalmefen.in.out.Json.json;

import com.github.zalmefen.in.handler.Handler;

import java.util.List;

/**
 * Served at /: answers its two parameters as JSON, e.g. /?name=bob&nums=[1,2].
 */
public class Index extends Handler {

	@In
	private String name;
	@In
	private List<?> nums;

	public Index() {
		out = () -> json(new Object[] { name, nums });
	}

}
