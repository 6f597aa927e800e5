/*
 * Runs a JavaScript file through the Nashorn engine, first defining a global arguments array that
 * holds the remaining command-line values as escaped JS string literals.
 */
import java.io.File;
import java.io.FileReader;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

public class Run {
	
	public static void main(String[] args) throws Throwable{
		ScriptEngineManager man = new ScriptEngineManager();
		ScriptEngine engine = man.getEngineByName("nashorn");
		if(engine == null){
			System.out.println("Java8以降をインストールしてください。");
			System.out.println("Javaは、次のURLからインストールできます。");
			System.out.println("http://java.com/");
			return;
		}
		if(args.length==0){
			System.out.println("USage:");
			System.out.println("java -jar runnashorn.jar (jsfile) parameter ...");
			return;
		}
		File file = new File(args[0]);
		//args配列　→　arguments配列
		
		for(int i=0;i<args.length;i++){
			String s = args[i];
			// Backslashes are doubled first so the escapes added next are not themselves
			// re-escaped.
			s = s.replace("\\", "\\\\");
			// quotes and line breaks would end the JS string literal
			s = s.replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
					.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
			args[i] = new StringBuffer("'").append(s).append("'").toString();
		}
		String quotedArgs = String.join(",", args);
		// args[0] is the script path, so shift() drops it; for example, run.js x y leaves
		// arguments as ['x','y'].
		engine.eval(new StringBuffer("var arguments = [").append(quotedArgs).append("]; arguments.shift();").toString());


		try(FileReader reader = new FileReader(file)){
			engine.eval(reader);
		}
	}

}
