/*
 * A request value holding a file path string, an int spec_id and a local_beauty flag. The
 * constructor sets all three, and the setters can replace any of them afterwards.
 */
package com.prilario.gmidphoto.mvvm.model.event;

public class LocalBeautyRequest {
      private String  file;
      /**
       * spec_id has no range check, so any int, including 0 or a negative, is stored as given.
       */
      private int     spec_id;
      private boolean local_beauty;
      
      public LocalBeautyRequest( String file, int spec_id, boolean local_beauty ){
            this.file = file;
            this.spec_id = spec_id;
            this.local_beauty = local_beauty;
      }
      
      public String getFile(){
            return file;
      }
      
      public void setFile( String file ){
            this.file = file;
      }
      
      public int getSpec_id(){
            return spec_id;
      }
      
      public void setSpec_id( int spec_id ){
            this.spec_id = spec_id;
      }
      
      /**
       * The accessors keep the underscored field names, so a caller writes getSpec_id() and
       * isLocal_beauty().
       */
      public boolean isLocal_beauty(){
            return local_beauty;
      }
      
      public void setLocal_beauty( boolean local_beauty ){
            this.local_beauty = local_beauty;
      }
}
