/*
 * Opens score files by name for ScoresClient, which treats a null stream as a missing or
 * unwritable file.
 */
package com.belberex.scoresClient;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public interface IScoreFileStorageBuilder {
    public FileInputStream  openInput(String fileName);
    public FileOutputStream openOutput(String fileName);
}
