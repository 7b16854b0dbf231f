/*
 * Watches chosen attributes of model objects and hands each matching change to the subclass's
 * computeRelatedAttribute, with the index of the watched pair. Constructing a pair adds the one
 * shared adapter to its source, and dispose removes that adapter from every registered source. A
 * flag blocks changes made during a computation from starting another computation.
 */
package org.d2002.emf;

import java.util.ArrayList;
import java.util.List;

import org.d2002.util.Activator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public abstract class RelatedAttributeComputing {

	private AdapterImpl adapter=new AdapterImpl() {
		private boolean notifying=false;
		public void notifyChanged(Notification msg) {
			// A computation that sets a watched attribute would notify again; that nested
			// notification is dropped.
			if(notifying) return;
			for(RelatedAttribute ra:relatedAttributeList) {
				if(ra.source.equals(msg.getNotifier()) && ra.attribute.equals(msg.getFeature())) {
					notifying=true;
					try {
						// The index is the position of the first matching pair in
						// relatedAttributeList.
						computeRelatedAttribute(msg, relatedAttributeList.indexOf(ra));
					} catch (Throwable e) {Activator.logger.error(e);}
					// Only the first matching pair is computed, and the flag is cleared even after
					// a logged error.
					notifying=false;
					return;
				}
			}
			// Any change that matches no pair, such as another attribute of a watched object, is
			// logged here.
			Activator.logger.error("Invalide notification");
		}
	};

	private List<RelatedAttribute> relatedAttributeList=new ArrayList<RelatedAttribute>();

	/**
	 * @param source object to watch
	 * @param attribute attribute of the source whose changes trigger the computation
	 */
	public void addRelatedAttribute(EObject source, EAttribute attribute) {
		relatedAttributeList.add(new RelatedAttribute(source, attribute));
	}

	/**
	 * must be called to remove adapter
	 */
	public void dispose() {
		for(RelatedAttribute ra:relatedAttributeList) ra.source.eAdapters().remove(adapter);
	}

	protected List<RelatedAttribute> getRelatedAttributeList() {
		return relatedAttributeList;
	}

	protected abstract void computeRelatedAttribute(Notification msg, int index);

	class RelatedAttribute {
		EObject source;
		EAttribute attribute;

		RelatedAttribute(EObject source, EAttribute attribute) {
			this.source = source;
			this.attribute = attribute;
			source.eAdapters().add(adapter);
		}

		public void eSet(Object newValue) {
			source.eSet(attribute, newValue);
		}
		public Object eGet() {
			return source.eGet(attribute);
		}
	}
}
