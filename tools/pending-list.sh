#!/bin/sh
# Prints the README's table of first-commit files still waiting under pending/, by folder.
cd "$(dirname "$0")/../pending/src/main/java" || exit 1
for d in $(find . -mindepth 1 -maxdepth 1 -type d | sort); do
  d=${d#./}
  case "$d" in
    app|com) for s in $(find "$d" -mindepth 1 -maxdepth 1 -type d | sort); do
               echo "| \`$s/\` | $(find "$s" -type f | wc -l) |"; done
             n=$(find "$d" -maxdepth 1 -type f | wc -l); [ "$n" -gt 0 ] && echo "| \`$d/*\` (files) | $n |" ;;
    *) echo "| \`$d/\` | $(find "$d" -type f | wc -l) |" ;;
  esac
done
