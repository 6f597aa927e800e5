/*
 * Checks Run.main by capturing its standard output as UTF-8 text through run and comparing it,
 * once with a temporary script that joins its arguments and once with no arguments, where usage
 * text is expected.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class RunTest {

	private static String run(String... args) throws Throwable{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try{
			Run.main(args);
		}finally{
			// Restores the original stream even when main throws, so later output is not swallowed
			// by the buffer.
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void scriptSeesParametersIntact() throws Throwable{
		File js = File.createTempFile("run", ".js");
		js.deleteOnExit();
		Files.write(js.toPath(), "print(arguments.join('|'));".getBytes("UTF-8"));
		String n = System.lineSeparator();
		// The apostrophe, backslash and newline check that each argument reaches the script
		// unchanged.
		assertEquals("it's|a\\b\nc|two" + n, run(js.getPath(), "it's", "a\\b\nc", "two"));
	}

	@Test
	public void noParametersPrintUsage() throws Throwable{
		String n = System.lineSeparator();
		assertEquals("USage:" + n + "java -jar runnashorn.jar (jsfile) parameter ..." + n, run());
	}

}
