/*
 * Holds one PublishSubject, and every getObservable call returns it; subscribers receive only
 * items emitted after they subscribe.
 */
package com.hb.lib;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {
    private PublishSubject subject = PublishSubject.create();

    public RxBus() {
    }

    public Observable getObservable() {
        return this.subject;
    }
}
