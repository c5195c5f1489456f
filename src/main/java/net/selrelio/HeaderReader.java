/*
 * Reads lines from source until the first empty one, passes each earlier line to a u_2.a_2
 * builder, and returns builder.e(). limit starts at 262144, is passed to every source.t call, and
 * drops by each returned line's length. For example, two 100-character lines leave 261944.
 */
package net.selrelio;

import d6.h_2;

import java.io.EOFException;

import p5.u_2;

public final class HeaderReader {
   public long limit;
   public final h_2 source;

   static {
      new Companion();
   }

   public HeaderReader(h_2 source) {
      this.source = source;
      this.limit = 262144L;
   }

   public final u_2 readHeaders() throws EOFException {
      u_2.a_2 builder = new u_2.a_2();

      while(true) {
         String line = this.readLine();
         if (line.length() == 0) {
            return builder.e();
         }

         builder.b(line);
      }
   }

   public final String readLine() throws EOFException {
      String line = this.source.t(this.limit);
      this.limit -= (long)line.length();
      return line;
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
