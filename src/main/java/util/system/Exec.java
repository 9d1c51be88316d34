package util.system;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Klass med hjälpmetoder för att kunna köra andra program på systemet.
 */
public class Exec {

	static Logger log = Logger.getLogger(Exec.class);

	/**
	 * Replaced on every run. Call getOutput and getError only after run.
	 */
	private StreamGobbler errorGobbler;

	private StreamGobbler outputGobbler;

	private String lastCommand = null;

	/**
	 * Instansierar klassen. Det gäller bara att skapa en instans med new Exec()
	 * för att ha tillgång till metoderna.
	 */
	public Exec() {
		super();
	}

	/**
	 * Kommando för att anropa ett program på operativsystemet.
	 * 
	 * @param command
	 *            Kommandot som ska exekveras.
	 * @return Returnerar processens returkod.
	 * @throws IOException
	 *             skickas vid fel under exekvering.
	 */
	public synchronized int run(String command) throws IOException,
			InterruptedException {
		// Synchronized, so lastCommand and both gobblers always describe the same run.
		lastCommand = command;
		// exec(String) splits the command on whitespace and uses no shell, so quotes and pipes are
		// passed as plain arguments.
		Process p = Runtime.getRuntime().exec(command);
		// Nothing is written to the child, so its input is closed and a child reading it sees the end.
		p.getOutputStream().close();

		errorGobbler = new StreamGobbler(p.getErrorStream(), "ERROR");

		outputGobbler = new StreamGobbler(p.getInputStream(), "OUTPUT");

		// Both streams are drained on their own threads, so the child cannot stall on a full pipe.
		errorGobbler.start();

		outputGobbler.start();

		// Joining before waitFor means all output is buffered before the exit code is returned.
		errorGobbler.join();
		outputGobbler.join();
		p.getErrorStream().close();
		p.getInputStream().close();

		int exitVal = p.waitFor();

		return exitVal;
	}

	/**
	 * Returnerar output från det körda kommandot.
	 * 
	 * @return Returnerar output från det körda kommandot.
	 */
	public String getOutput() {
		return outputGobbler.getString();
	}

	/**
	 * Returnerar felutskrifter från det körda kommandot.
	 * 
	 * @return Returnerar felutskrifter från det körda kommandot.
	 */
	public String getError() {
		return errorGobbler.getString();
	}

	/**
	 * Returnerar senast körda kommando.
	 * 
	 * @return Returnerar senast körda kommando.
	 */
	public String lastCommand() {
		return lastCommand;
	}
}
