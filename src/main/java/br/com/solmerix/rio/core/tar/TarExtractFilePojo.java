/*
 * Lets one object serve both extraction stages by returning itself from gunzip.
 */
package br.com.solmerix.rio.core.tar;

abstract class TarExtractFilePojo implements TarExtractFile, TarExtractFile.TarExtractFileGunzip {

  @Override
  public TarExtractFileGunzip gunzip() {
    return this;
  }

}
