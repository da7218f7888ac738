package example;

import com.github.zalmefen.in.In;

/**
 * Starts the example server on the port in the first argument, 8080 when none is given.
 */
public class Main {

	public static void main(String[] args) {
		In.use(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
	}

}
