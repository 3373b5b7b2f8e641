/*
 * Lets callers catch a file-not-found failure apart from other TftpException errors.
 */
package br.com.solmerix.rio.tftp;

public class FileNotFoundTftpException extends TftpException {

    private static final long serialVersionUID = 1L;

    public FileNotFoundTftpException(String message) {
        super(message);
    }

}
