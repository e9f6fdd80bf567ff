package com.amoad.common;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A thread-safe set of listeners; enumeration sees the listeners present when it starts.
 */
public final class ListenerPool<T> {
	public interface Handler<T> {
		void handle(T listener);
	}

	private final CopyOnWriteArrayList<T> mListeners = new CopyOnWriteArrayList<T>();

	public boolean add(T listener) {
		return mListeners.addIfAbsent(listener);
	}

	public boolean remove(T listener) {
		return mListeners.remove(listener);
	}

	public int size() {
		return mListeners.size();
	}

	public void enumerateWithHandler(Handler<T> handler) {
		for (T listener : mListeners) {
			handler.handle(listener);
		}
	}
}
