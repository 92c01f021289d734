/*
 * Turns taps on RecyclerView children into position callbacks for one of two listener types,
 * chosen by the constructor and recorded in mode. onInterceptTouchEvent finds the child under the
 * touch point and, when the gesture detector accepts the event, passes that child's adapter
 * position to the listener. It always returns false, so the RecyclerView still receives every
 * touch for scrolling.
 */
package com.lanrano.aiimsgeneric.Appointment.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Teleconsultency.adapter.OnItemSelectedListener;

/*
 * Reports taps on RecyclerView items to a listener.
 */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
	// 0: platforminfo listener, 1: ItemClickListener
	public final int mode;

	/**
	 * Decides which events count as a tap. Its callback object gets this instance and variant 1 in
	 * mode 0, or variant 2 in mode 1.
	 */
	public final GestureDetector gestureDetector;

	public final Object listener;

	/**
	 * Constructor for RecyclerItemClickListener
	 * @param context	pass activity context
	 * @param listener	pass item click listener
	 */
	
	public RecyclerItemClickListener(final Context context, OnItemSelectedListener listener) {

		mode = 1;

		this.listener = listener;

		gestureDetector = new GestureDetector(context,
				new androidx.camera.view.impl.a_2(this,2));
	}
	
	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}
	
	@Override
	public final void onTouchEvent(RecyclerView rv, final MotionEvent e) {

	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

		// Mode 0 casts the listener to the platforminfo type and any other mode casts it to
		// OnItemSelectedListener, so mode must match the constructor that stored the listener.
		switch (mode) {
			case 0: {
				final View childView = view.findChildViewUnder(e.getX(), e.getY());

				if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
					((com.google.firebase.platforminfo.c) listener).onItemSelected(view.getChildAdapterPosition(childView));
				}

				return false;
			}
			default: {
				final View childView = view.findChildViewUnder(e.getX(), e.getY());

				if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
					((OnItemSelectedListener) listener).onItemSelected(view.getChildAdapterPosition(childView));
				}

				return false;
			}
		}
	}

	public RecyclerItemClickListener(final Context context, com.google.firebase.platforminfo.c listener) {

		mode = 0;

		this.listener = listener;

		gestureDetector = new GestureDetector(context,
				new androidx.camera.view.impl.a_2(this,1));
	}

}
