/*
 * Declares file operations on File paths: preparing directories, deleting, checking existence and
 * length, moving, and opening z_2 or b0_2 results.
 */
package app.storage;

import d6.b0_2;
import d6.z_2;

import java.io.File;

/**
 * File system operations.
 */
public interface FileStore {
  void prepareDirectory(File path);
  void delete(File path);
  boolean exists(File path);
  long getLength(File path);
  void move(File source, File dest);
  z_2 createStream(File path);
  z_2 openWriter(File path);
  b0_2 getInfo(File path);
}
