/*
 * Writes messages both to the plug-in log of the bundle's Activator and to standard output, and
 * shows error and information dialogs on the GUI thread. Instances are cached per plug-in ID by
 * getInstance, and the class deletes the platform log file when it is first loaded. The error
 * methods also beep. openErrorBox logs the error first, then schedules a UI job that shows the
 * message together with a short trace built by toString(Throwable, boolean).
 */
package org.d2002.util.misc;

import java.awt.Toolkit;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.d2002.swt.thread.NoGUIThread;
import org.d2002.swt.thread.ThreadHelper;
import org.d2002.util.Activator;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;
import org.osgi.framework.BundleContext;

public class Logger implements ILogger {

	static {
        //Remove Log File...
        Platform.getLogFileLocation().toFile().delete();
	}
	
    /**
     * Holds one Logger per plug-in ID. getInstance creates it on the first request, returns the
     * same instance afterwards, and rejects a null ID through Assert.
     */
    private static Map<String, Logger> loggerMap = new HashMap<String, Logger>();  
    
    public static Logger getInstance(String pluginID) {
		Assert.isNotNull(pluginID);
		Logger logger = loggerMap.get(pluginID);
		if (logger == null) {
			logger = new Logger(pluginID);
			loggerMap.put(pluginID, logger);
		}
		return logger;
	}
    
    public static void printBundleInformation(BundleContext context) {
         System.err.println("<<<< LOADING Bundle : " + context.getBundle().getSymbolicName() + "(" + context.getBundle().getVersion() + ") >>>>");
         System.err.println("ID                : " + context.getBundle().getBundleId());
         System.err.println("Location          : " + context.getBundle().getLocation());                   
         System.err.println("Last Modification : " + new Date(context.getBundle().getLastModified()).toString());
         System.err.println();
    }
    
	private String pluginID;
    
    private Logger(String pluginID) {
        this.pluginID = pluginID;
    }
    
    /**
     * Starts at Integer.MAX_VALUE, so every debug call prints until a lower level is set; debug
     * prints only when its level is at or below this value.
     */
    private int debugLevel = Integer.MAX_VALUE;
    
    public int getDebugLevel() {
		return this.debugLevel;
	}
    
    public void setDebugLevel(int debugLevel) {
		this.debugLevel = debugLevel;
	}
    
    public void debug(int level, String format, Object... args) {
		if (level <= debugLevel) {
			System.out.println(String.format(format, args));
		}
	}
    
    /**
     * Each level method formats the message and logs a Status of matching severity under this
     * plug-in ID. It then echoes the message to standard output with a prefix.
     */
    public void ok(String format, Object... args) {
        Status status = new Status(IStatus.OK, this.pluginID, String.format(format, args));
        Activator.getDefault().getLog().log(status);
        System.out.println("OK >" + String.format(format, args));
    }

    public void info(String format, Object... args) {
        Status status = new Status(IStatus.INFO, this.pluginID, String.format(format, args));
        Activator.getDefault().getLog().log(status);
        System.out.println("INFO >" + String.format(format, args));
    }
    
    @Override
    public void warn(String format, Object... args) {
        Status status = new Status(IStatus.WARNING, this.pluginID, String.format(format, args));
        Activator.getDefault().getLog().log(status);
        System.out.println("WARN >" + String.format(format, args));
    }
    
    public void warn(String msg, Throwable exception) {
        Status status = new Status(IStatus.WARNING, this.pluginID, msg, exception);
        Activator.getDefault().getLog().log(status);
        System.out.println("WARN >" + msg + " " + exception.getLocalizedMessage());
    }
    
    public void warn(Throwable exception) {
        Status status = new Status(IStatus.WARNING, this.pluginID, exception.getLocalizedMessage(), exception);
        Activator.getDefault().getLog().log(status);
        System.out.println("WARN >" + exception.getLocalizedMessage());
    }
    
    @Override
	public void error(String format, Object... args) {
        Status status = new Status(IStatus.ERROR, this.pluginID, String.format(format, args));
        Activator.getDefault().getLog().log(status);
        // Errors also sound the system beep.
        Toolkit.getDefaultToolkit().beep();
        System.out.println("ERROR >" + String.format(format, args));
    }
    
    @Override
    public void error(String msg, Throwable exception) {
        Status status = new Status(IStatus.ERROR, this.pluginID, msg, exception);
        Activator.getDefault().getLog().log(status);
        Toolkit.getDefaultToolkit().beep();
        System.out.println("ERROR >" + msg + " " + exception.getLocalizedMessage());
    }

    @Override
    public void error(Throwable exception) {
        Status status = new Status(IStatus.ERROR, this.pluginID, exception.getLocalizedMessage(), exception);
        Activator.getDefault().getLog().log(status);
        Toolkit.getDefaultToolkit().beep();
        System.out.println("ERROR >" + exception.getLocalizedMessage());
    }

    public String toString(Throwable exception) {
    	return toString(exception, false);
    }
    /**
     * The short form walks the cause chain, giving each cause's message and its top stack frame as
     * class.method(file:line). The long form returns the full printed stack trace.
     */
    public static String toString(Throwable e, boolean _short) {
    	if (_short) {
    		String exceptionDetails = "";
    		Throwable exception = e;
    		while (exception != null) {
            	exceptionDetails += exception.getLocalizedMessage() + "\n";
        		if (exception.getStackTrace().length > 0) {
        			StackTraceElement ste = exception.getStackTrace()[0];
        			exceptionDetails += "\t" + ste.getClassName() + "." + ste.getMethodName() + "(" + ste.getFileName() + ":" + ste.getLineNumber() + ")" + "\n\n";
        		}
        		exception = exception.getCause();
    		}
    		return exceptionDetails;
    	} else {
    		StringWriter sw = new StringWriter();
    		PrintWriter pw = new PrintWriter(sw);
    		e.printStackTrace(pw);
    		// Also printed to standard error, besides being captured into the returned text.
    		e.printStackTrace();
    		return sw.toString();
    	}
    }
    
    /**
     * Starts a non-daemon, non-GUI thread, so the JVM waits for it before exiting. The thread
     * waits via Misc.waitTimeout(250L) and then opens the error dialog on the GUI thread.
     */
    void openErrorBoxLater(Display display, final String title, final String msg, final Throwable exception) {
        
        NoGUIThread thread = new NoGUIThread(new Runnable() {
        	@Override
        	public void run() {
        		Misc.waitTimeout(250L);
        		ThreadHelper.execInsideGuiThread(new Runnable() {
        			@Override
        			public void run() {
        				MessageDialog.openError(null, (title == null ? "MyTrain" : title), ((msg == null ? "" : msg + "\n")) + Logger.toString(exception, true));
        			}
				});
        	}
		});
        thread.setDaemon(false);
        thread.start();
    	
    }
	
    /**
     * Logs the error, then from the GUI thread schedules a user UI job that opens the dialog. A
     * null title uses a fixed default, and a null message adds no line before the short trace.
     */
    public void openErrorBox(final String title, final String msg, final Throwable exception) {
    	if (exception != null) {
    		error(msg, exception);
    	} else {
    		error("%s", msg);
    	}
    	
        ThreadHelper.execInsideGuiThread(new Runnable() {
        	@Override
        	public void run() {
	
        		UIJob job = new UIJob(ThreadHelper.getThreadContext(Thread.currentThread()).getDisplay(), "Affichage de l'erreur") {
        			public IStatus runInUIThread(IProgressMonitor monitor) {
        		        MessageDialog.openError(null, (title == null ? "MyTrain" : title), ((msg == null ? "" : msg + "\n")) + Logger.toString(exception, true));
        		        return Status.OK_STATUS;
        			}           	
        		};
        		job.setUser(true);
        		job.schedule();
	   	    }
	    });
	
    }
    
    @Override
    public void openErrorBox(Throwable exception) {
    	this.openErrorBox(null, null, exception);
    }

    public void openErrorBox(String msg, Throwable exception) {
    	this.openErrorBox(null, msg, exception);
    }
    
    /**
     * No exception is attached, and Logger.toString(null, true) returns an empty string, so the
     * dialog shows just the formatted text.
     */
    public void openErrorBox(String format, Object... args) {
    	this.openErrorBox(null, String.format(format, args), null);
    }
    
    /**
     * Schedules a UI job from the GUI thread that opens an information dialog on the active shell,
     * showing the formatted text.
     */
    public void openMessageBox(final String title, final String format, final Object... args) {
        ThreadHelper.execInsideGuiThread(new Runnable() {
        	@Override
        	public void run() {
        		UIJob job = new UIJob(ThreadHelper.getThreadContext(Thread.currentThread()).getDisplay(), "test") {
        			public IStatus runInUIThread(IProgressMonitor monitor) {
        				MessageDialog.openInformation(Display.getCurrent().getActiveShell(), title, String.format(format, args));
        		        return Status.OK_STATUS;
        			}
        		};
        		job.setUser(true);
        		job.schedule();
        	}
		});
    }

}
