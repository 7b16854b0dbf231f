package org.d2002.emf;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Image and notification helpers for EMF label providers.
 */
public class EMFHelper {

	/** The 16x16 image made once for each image that getImage reduces */
	private static final Map<Image, Image> scaledImages=Collections.synchronizedMap(new WeakHashMap<Image, Image>());

	/**
	 * @param imageFeature nom de la méthode sans paramètre retournant un objet Image
	 * @param defaultImage image utilisée si aucune image n'a pu être obtenue
	 * @return l'image réduite en 16x16, superposée si l'objet est contrôlé
	 */
	public static Object getImage(Object object, String imageFeature, Object defaultImage) {
		Image image=null;
		try {
			// The getter is found by name through reflection. Any failure is printed: before the
			// getter returns, the default image is used; after it, the unscaled image is used.
			Method met=object.getClass().getMethod(imageFeature);
			image=(Image) met.invoke(object);
			Image scaled=scaledImages.get(image);
			if (scaled!=null) return overlayImage(object, scaled);
			// Keeps the aspect ratio with the larger side at 16. A 32x8 image gets min(0.5, 2) =
			// 0.5 and becomes 16x4.
			double ratioX=(double)16/image.getImageData().width;
			double ratioY=(double)16/image.getImageData().height;
			double ratio=Math.min(ratioX, ratioY);
			int x=(int) (image.getImageData().width*ratio);
			int y=(int) (image.getImageData().height*ratio);
			scaled=new Image(Display.getDefault(),image.getImageData().scaledTo(x, y));
			// The map holds its keys weakly, so an entry can go once its source image is no longer
			// referenced elsewhere.
			scaledImages.put(image, scaled);
			image=scaled;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(image==null) return overlayImage(object, defaultImage);

		return overlayImage(object, image);
	}

	/**
	 * @param object
	 * @param image
	 * @return l'image superposée avec l'image ControlledObject si l'objet est contrôlé
	 */
	protected static Object overlayImage(Object object, Object image) {
		// Objects that isControlled reports get the standard EMF controlled-object overlay on top
		// of their image.
		if (AdapterFactoryEditingDomain.isControlled(object)) {
			List<Object> images = new ArrayList<Object>(2);
			images.add(image);
			images.add(EMFEditPlugin.INSTANCE.getImage("full/ovr16/ControlledObject"));
			image=new ComposedImage(images);
		}
		return image;
	}

	/**
	 * @param notification
	 * @return string pour une lecture humaine d'un objet de type INotification
	 */
	public static String toString(Notification notification) {
		// Event type, notifier, feature and position, separated by spaces.
		return notificationEventTypeToString(notification.getEventType())+" "+notification.getNotifier()+" "+String.valueOf(notification.getFeature())+" "+notification.getPosition();
	}

	/**
	 * @param ev
	 * @return le nom du type d'évènement de notification
	 */
	public static String notificationEventTypeToString(int ev) {
		switch (ev) {
		case Notification.ADD: return "ADD";
		case Notification.ADD_MANY: return "ADD_MANY";
		case Notification.CREATE: return "CREATE";
		case Notification.MOVE: return "MOVE";
		case Notification.RESOLVE: return "RESOLVE";
		case Notification.SET: return "SET";
		case Notification.REMOVE: return "REMOVE";
		case Notification.REMOVE_MANY: return "REMOVE_MANY";
		case Notification.REMOVING_ADAPTER: return "REMOVING_ADAPTER";
		case Notification.UNSET: return "UNSET";
		// Unknown codes print as "EVENT TYPE #" followed by the code.
		default:return "EVENT TYPE #"+ev;
		}
	}
}
