/*
 * Stand-in for the maker's br.com.solmerix.way.etc.EtcLoader (not available): builds a model from
 * the keys of its etc file.
 */
package br.com.solmerix.way.etc;

public interface EtcLoader<T> {

  T load(Mapping map);

}
