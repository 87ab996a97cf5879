/*
 * A Runnable that only stores a message; its run method has no body.
 */
package app.mvvm.listener;

public final class LoginMessageRunnable implements Runnable {
    public final String message;
  
    public LoginMessageRunnable(String message) {
        this.message = message;
    }
  
    @Override
    public final void run() {
    }
  }
