/*
 * Provides an editor and a label for properties whose EMF data type has SWT Image as its instance
 * class. For every other property it returns null, so CustomizablePropertyDescriptor moves on. The
 * editor's button loads an image through a file dialog. Its label carries a pop-up menu to copy,
 * paste or clear the image. The menu's show handler reads the clipboard once and caches the result
 * for paste.
 */
package org.d2002.emf.propertyview;

import java.io.File;
import java.lang.reflect.Array;
import java.text.MessageFormat;

import org.d2002.crossplatform.eclipse.swt.dnd.ClipboardHelper;
import org.d2002.crossplatform.eclipse.swt.widgets.FileDialogHelper;
import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.edit.ui.EMFEditUIPlugin;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ImagePropertyCellEditor implements
		ICustomizedPropertyCellEditorProvider {

	@Override
	public CellEditor createPropertyEditor(Composite composite,
			CustomizablePropertyDescriptor propertyDescriptor) {
		CellEditor cellEditor = null;
		EClassifier eType = propertyDescriptor.getEStructuralFeature().getEType();
		System.out.println(eType.getName());
		// Only data types are checked; a feature typed by an EClass gets no editor from this
		// provider.
		if (eType instanceof EDataType)
		{
			EDataType eDataType  = (EDataType) eType;
			// Any other instance class leaves cellEditor null, so the next provider or the default
			// editor handles the property.
			if (eDataType.getInstanceClass() == Image.class)
			{
				cellEditor = new ExtendedDialogCellEditor(composite, propertyDescriptor.getEditLabelProvider()) {
					
					ClipboardHelper clipboardHelper;
					private Menu menu;
					MenuItem itemCopy; 
					MenuItem itemPaste;
					MenuItem itemDelete;
					// Paste candidate read when the menu opens, either an ImageData or null; paste
					// uses this cached value rather than reading the clipboard again.
					Object clipData;

					@Override
					protected Control createControl(Composite parent) {
					 Control ctrl = super.createControl(parent);
					 ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
					 clipboardHelper = new ClipboardHelper(parent.getDisplay());
					 // Create the context menu
					 menu = new Menu(parent.getShell(), SWT.POP_UP);
					 itemCopy  = new MenuItem(menu, SWT.PUSH);
					 itemCopy.setText(EMFEditUIPlugin.INSTANCE.getString("_UI_Copy_menu_item"));
					 itemCopy.setImage(sharedImages.getImage(ISharedImages.IMG_TOOL_COPY));
					 
					 itemPaste = new MenuItem(menu, SWT.PUSH);
					 itemPaste.setText(EMFEditUIPlugin.INSTANCE.getString("_UI_Paste_menu_item"));
					 itemPaste.setImage(sharedImages.getImage(ISharedImages.IMG_TOOL_PASTE));

					 itemDelete = new MenuItem(menu, SWT.PUSH);
					 itemDelete.setText(EMFEditUIPlugin.INSTANCE.getString("_UI_Delete_menu_item"));
					 itemDelete.setImage(sharedImages.getImage(ISharedImages.IMG_ETOOL_DELETE));
					// add a menu listener to the menu
					 menu.addMenuListener(new MenuListener() {
					  public void menuHidden(MenuEvent event) {
					  }
					 
					  public void menuShown(MenuEvent event) {
						  // Image data on the clipboard takes priority over files.
						  clipData = clipboardHelper.getImageDataContent();
						  if (clipData == null)
						  {
							  // fall back to the first file on the clipboard
							  clipData = clipboardHelper.getFileContent();
							  if (clipData != null)
							  {
								  try {
									  // Loads the first file entry as an image; an SWTException
									  // means it could not be read as one, so paste stays
									  // disabled.
									  clipData = new ImageData(Array.get(clipData, 0).toString());
								  } catch (SWTException e) {
									  // not an image
									  clipData = null;
								  }
							  }
						  }
						  // Copy and delete need a current value; paste needs a decoded clipboard
						  // image.
						  itemPaste.setEnabled(clipData != null);
						  itemCopy.setEnabled(doGetValue() != null);
						  itemDelete.setEnabled(doGetValue() != null);
					  }
					 });
					
					
					 itemCopy.addSelectionListener(new SelectionAdapter() {
						 @Override
						public void widgetSelected(SelectionEvent event) {							
							Image image = (Image) doGetValue();
							if (image != null)
							{
								try {
									// Puts the pixel data, not the Image handle, on the clipboard.
									clipboardHelper.setImageDataContent(image.getImageData());
								} catch (Exception e) {
									// Inserts the exception text into the existing error message
									// pattern when one is set, and otherwise uses the text itself.
									setErrorMessage(getErrorMessage() == null ? e.toString() : MessageFormat.format(getErrorMessage(), new Object[] { e.toString()}));
								}
							}
	
						 }
					 });
					 itemPaste.addSelectionListener(new SelectionAdapter() {
						 @Override
						public void widgetSelected(SelectionEvent event) {
							
							 if (clipData != null)
							 {
								 try {									
									 ImageData imageData = (ImageData) clipData;
									 // Builds a new Image on the default display from the cached
									 // data and applies it through mySetValue.
									 mySetValue(new Image(Display.getDefault(), imageData));
								 } catch (Exception e) {
										setErrorMessage(e.getMessage());
								 }
							}
						 }
					 });
					 itemDelete.addSelectionListener(new SelectionAdapter() {
						 @Override
						public void widgetSelected(SelectionEvent event) {
							
								// Clears the property by applying a null value.
								mySetValue(null);
						 }
					 });
					 getDefaultLabel().setMenu(menu);
					 return ctrl;
					}	
					
					@Override
					public void dispose() {
						// The menu was created on the shell, not on the editor control, so it is
						// disposed here explicitly.
						if (menu != null) menu.dispose();
						super.dispose();
					}


					// Applies a value chosen from the menu the way a dialog result is applied. It
					// validates the value, then marks the editor dirty and stores the value when
					// valid. It notifies listeners in either case.
					protected void mySetValue(Object newValue) {
						boolean newValidState = isCorrect(newValue);
						if (newValidState) {
							markDirty();
							doSetValue(newValue);
						} else {
							setErrorMessage(MessageFormat.format(getErrorMessage(),
									new Object[] { newValue.toString() }));
						}

						fireApplyEditorValue();
					}


					@Override
					protected Object openDialogBox(Control cellEditorWindow) {
						// Returns an Image loaded on the current display from the chosen file, or
						// null when no file is chosen; the two-element array is passed to
						// FileDialogHelper as given.
						FileDialogHelper fileDialogHelper = new FileDialogHelper(cellEditorWindow.getShell());
						File file = fileDialogHelper.openFileDialog("Veuillez selectionner l'image a afficher", new String[]{"C:/", "*.jpg;*.png;*.bmp;*.gif"} );
						if (file != null)
							return new Image(Display.getCurrent(), file.getAbsolutePath());
						else
							return null;
					}
					
				};
			}
		}
		
		return cellEditor;
	}

	@Override
	public ILabelProvider getLabelProvider(
			CustomizablePropertyDescriptor propertyDescriptor) {
		// Uses the same Image type test as createPropertyEditor, so a property gets both editor
		// and label from this provider or neither.
		EClassifier eType = propertyDescriptor.getEStructuralFeature().getEType();
		if (eType instanceof EDataType)
		{
			EDataType eDataType  = (EDataType) eType;
			if (eDataType.getInstanceClass() == Image.class)
			{
				return  new LabelProvider() {
					@Override
					public String getText(Object object) {
						if (object == null)
							return "(undefined)";
						else
						{	
							Image image = (Image) object;
							// Shows the size as (widthxheight); for example, a 640 by 480 image
							// gives (640x480).
							return "(" + image.getImageData().width + "x" + image.getImageData().height + ")";
						}
					}
					
					// The image itself serves as the icon; a null value shows no icon.
					public Image getImage(Object object) {
						return (Image)object;
					}
				};
			}
		}
		return null;
	}

}
