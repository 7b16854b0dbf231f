/*
 * Runs commands through ProcessBuilder in a given working directory and returns their merged
 * output and exit code, with reboot and halt built on it as sudo calls from /home/pi.
 */
package org.d2002.raspberry;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.d2002.util.Activator;
import org.d2002.util.misc.Logger;

public class Commands {

	public static boolean reboot() {
		try {
			// True only for exit code 0; bash reports a failure to start as code -1 instead of
			// throwing.
			BashResult br = Commands.bash("/home/pi", "sudo", "reboot");
			if (br.getErrorCode() ==0) {
				return true;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	public static boolean halt() {
		try {
			BashResult br = Commands.bash("/home/pi", "sudo", "halt");
			if (br.getErrorCode() ==0) {
				return true;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * Output and exit code of a bash command
	 */
	public static class BashResult {
		String out;
		int errorCode;

		BashResult(String out, int errorCode) {
			this.out = out;
			this.errorCode = errorCode;
		}

		public String getOut() {
			return this.out;
		}

		public int getErrorCode() {
			return this.errorCode;
		}
	}


	/**
	 * Runs the command in the given directory; consecutive duplicate output lines are dropped
	 */
	public static BashResult bash(String home, String ... command) {
		List<String> cmdList = new ArrayList<String>();
		for (String cmd : command) {
			cmdList.add(cmd);
		}
		System.out.println("Raspberry bash: [" + cmdList + "]");
		ProcessBuilder pb = new ProcessBuilder(cmdList);
		pb.directory(new File(home));
		// Merging stderr into stdout lets one reader drain all output, so the process cannot stall
		// on a full error pipe.
		pb.redirectErrorStream(true);

		try {
			Process process = pb.start();

			StringBuilder out = new StringBuilder();
			BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null, previous = null;
			while ((line = br.readLine()) != null) {
				// Only repeats of the line just before are dropped: output a, a, b, a keeps a, b,
				// a.
				if (!line.equals(previous)) {
					previous = line;
					out.append(line).append('\n');
				}
			}
			// Reached only after the output reaches end of stream.
			int errorCode = process.waitFor();
			System.out.println("    error code: [" + errorCode + "]");
			System.out.println("    out: [" + out.toString() + "]");

			return new BashResult(out.toString(), errorCode);
		}
		catch (Exception e) {
			Activator.logger.error("Unable to run Raspberry bash command [" + cmdList + "]", e);
			
			// On failure, the text from Logger.toString becomes the output and the code is -1.
			return new BashResult(Logger.toString(e, false), -1);
		}
	}

}
