/*
 * Defines a two-call Binder interface for step data: a client pushes steps with notifySteps and
 * reads counts with getStepValues. Stub is the server side, whose onTransact reads each request
 * parcel and calls the matching method; Proxy is the client side, which writes the same token and
 * arguments and sends them through transact. asInterface picks between them, returning the local
 * object in the same process and a Proxy otherwise. When transact reports failure, Proxy falls
 * back to a process-wide default set once through setDefaultImpl.
 */
package com.beltevio.lib_step;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStep extends IInterface {
    //通知服务端步数
    void notifySteps(int data) throws RemoteException;

    //客户端获取计步数据
    int[] getStepValues() throws RemoteException;

    abstract class Stub extends Binder implements IStep {
        /**
         * Written first into every request by Proxy and checked by enforceInterface in onTransact,
         * so both sides must use this same string.
         */
        private static final String DESCRIPTOR = "com.beltevio.lib_step.IStep";
        //getStepValues TRANSACTION
        static final int TRANSACTION_getStepValues = IBinder.FIRST_CALL_TRANSACTION;
        //notifySteps TRANSACTION
        static final int TRANSACTION_notifySteps = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IStep asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the object without parceling; otherwise Proxy wraps the remote binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IStep) {
                return (IStep) iInterface;
            } else {
                return new IStep.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_notifySteps: {
                    data.enforceInterface(DESCRIPTOR);
                    this.notifySteps(data.readInt());
                    // The no-exception header is written before any result, matching Proxy, which
                    // calls readException before reading the array.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getStepValues: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] result = this.getStepValues();
                    reply.writeNoException();
                    reply.writeIntArray(result);
                    return true;
                }
                // Answers the standard descriptor query without a token check.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IStep {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifySteps(int data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(data);
                    // Flags 0 makes this a blocking two-way call that waits for the reply parcel.
                    boolean _status = this.remote.transact(TRANSACTION_notifySteps, _data, _reply, 0);
                    if (!_status) {
                        // Only when transact returns false and a default is set is the call
                        // handled locally; with no default, execution continues to readException.
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().notifySteps(data);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getStepValues() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.remote.transact(TRANSACTION_getStepValues, _data, _reply, 0);
                    if (!status) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getStepValues();
                        }
                    }
                    _reply.readException();
                    return _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Static, so one default serves every Proxy in the process.
             */
            public static IStep defaultImpl;
        }

        /**
         * Any call after a default is stored throws, even with null; a null argument on a first
         * call stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IStep impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IStep getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }

    /**
     * Does nothing: notifySteps ignores its argument, and asBinder and getStepValues return null.
     */
    class Default implements IStep {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void notifySteps(int data) throws RemoteException {
        }

        @Override
        public int[] getStepValues() throws RemoteException {
            return null;
        }
    }
}
