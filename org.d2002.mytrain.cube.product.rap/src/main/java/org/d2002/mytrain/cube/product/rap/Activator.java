/*
 * Plug-in activator that, on start, registers itself as the shared instance, prints bundle
 * information and stamps a version string into a boot configuration file when that file exists.
 * getBuildVersion reads a build number from a bundled properties resource, and updateRaspberryBoot
 * joins it with the bundle version before writing it out. Stopping clears the shared instance.
 */
package org.d2002.mytrain.cube.product.rap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.d2002.util.misc.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin
{

	// The plug-in ID
	public static final String	PLUGIN_ID	= "org.d2002.mytrain.cube.product.rap";

	// The shared instance
	private static Activator	plugin;
	public static final Logger	logger		= Logger.getInstance(PLUGIN_ID);

	/**
	 * The constructor
	 */
	public Activator()
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start( BundleContext context ) throws Exception
	{
		super.start( context );
		// Set after super.start, so getDefault returns non-null only between start and stop.
		plugin = this;
		Logger.printBundleInformation( context );
		Activator.updateRaspberryBoot( context );
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop( BundleContext context ) throws Exception
	{
		plugin = null;
		super.stop( context );
	}

	/**
	 * Returns the shared instance
	 * @return the shared instance
	 */
	public static Activator getDefault()
	{
		return plugin;
	}

	public static String getBuildVersion()
	{
		try
		{
			// If the resource is absent, url is null and openStream throws, so the catch returns
			// an exception text instead of a number.
			URL url = Activator.class.getResource( "/OSGI-INF/l10n/bundle.properties" );
			Properties props = new Properties();
			try( InputStream in = url.openStream() )
			{
				props.load( in );
			}
			return props.getProperty( "mycube.war.buildVersion", "?" );
		}
		catch( Exception ee )
		{
			return "<Exception " + ee.getMessage() + ">";
		}
	}

	public static void updateRaspberryBoot( BundleContext context )
	{
		try
		{
			String version = context.getBundle().getVersion() + "." + getBuildVersion();
			System.err.println( "WAR  Version = " + version );

			File conf = new File( "/boot/mycube/conf/mycube.properties" );
			if( conf.exists() )
			{
				Properties props = new Properties();
				try( FileInputStream in = new FileInputStream( conf ) )
				{
					props.load( in );
				}
				props.setProperty( "mycube.war.version", version );
				// The file is loaded first so existing keys survive the rewrite; only this one key
				// changes.
				try( FileOutputStream out = new FileOutputStream( conf ) )
				{
					props.store( out, "" );
				}
			}
			else
			{
				System.err.println( "Not running on RASPBERRY" );
			}
		}
		catch( Exception ee )
		{
			// Failures are only printed, so plug-in start still completes.
			ee.printStackTrace();
		}
	}

}
