/*
 * An event carrying one string, the selectProString given to the constructor, which a setter may
 * replace later.
 */
package com.prilario.gmidphoto.mvvm.model.event;

public class ServiceMessageProSelectEvent {
      private String selectProString;
      public ServiceMessageProSelectEvent(String selectProString) {
            this.selectProString = selectProString;
      }
      public String getSelectProString() {
            return selectProString;
      }
      
      public void setSelectProString(String selectProString) {
            this.selectProString = selectProString;
      }
}
