package com.prisanex;

import android.view.MotionEvent;

import java.lang.reflect.Field;

/**
 * A receiver for raw touch events
 */
public interface TouchReceiver {
	void onTouch(MotionEvent event);

	/**
	 * A touch event dispatcher that loops through each declared field of the target
	 * If the field's type is a subtype of {@link TouchReceiver}, then its 
	 * {@link TouchReceiver#onTouch(MotionEvent)} method is called
	 */
	class TouchDispatcher {
		
		/**
		 * Loop through each declared field of the object, calling the {@link TouchReceiver#onTouch(MotionEvent)} method if the field is of a {@link TouchReceiver} type
		 */
		public static <T> void dispatch(T target, MotionEvent event) {
			// Only fields declared on the target's own class are visited, not inherited ones.
			for (Field field : target.getClass().getDeclaredFields()) {
				try {
					field.setAccessible(true);
					// Non-receiver fields throw ClassCastException here, and null fields throw on
					// the call. Both are skipped by the catch.
					field.getType().asSubclass(TouchReceiver.class);
					((TouchReceiver) field.get(target)).onTouch(event);
				} catch (Exception e) {}
			}
		}
	}
}
