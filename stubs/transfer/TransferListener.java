// Stand-in for the media player library's TransferListener (renamed copy in package transfer).
package transfer;

public interface TransferListener {
}
