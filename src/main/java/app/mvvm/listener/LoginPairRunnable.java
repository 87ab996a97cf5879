/*
 * A Runnable that stores a tag and a message; running it changes no state.
 */
package app.mvvm.listener;

public final class LoginPairRunnable implements Runnable {
    public final String tag;
    public final String message;
  
    public LoginPairRunnable(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
  
    @Override
    public final void run() {
    }
  }
